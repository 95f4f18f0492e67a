/*
 * Holds a process-wide debug switch that starts false and that any code may change.
 */
package ru.elsatra.PMCore.Helpers;

public class BuildHelper
{
    /** Turns on the readers' debug logging. */
    public static boolean isDev = false;
}
