// Stand-in for the Honeywell OS service SDK's CreateListener: the callbacks the Java peers (mono/ and jalrelin.CreateAdapter) override.
package com.honeywell.osservice.sdk;

public interface CreateListener {
    void onCreate(Object p0);

    void onError(String p0);
}
