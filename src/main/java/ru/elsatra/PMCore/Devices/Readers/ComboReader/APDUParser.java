/*
 * A single static list of tag and description pairs. It starts empty, and anything added to it is
 * seen by every user of the class.
 */
package ru.elsatra.PMCore.Devices.Readers.ComboReader;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class APDUParser
{
    /** Tag and description pairs. */
    public static final List<Pair<String, String>> map = new ArrayList<>();
}
