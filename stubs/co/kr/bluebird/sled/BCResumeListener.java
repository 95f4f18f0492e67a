// Stand-in for the Bluebird RFID SDK's BCResumeListener: the callbacks the Java peer in mono/ overrides.
package co.kr.bluebird.sled;

public interface BCResumeListener {
    void onCompleted(int p0);
}
