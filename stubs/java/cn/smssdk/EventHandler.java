// Stand-in for the SMSSDK (SMS verification service): receives the outcome of SMSSDK requests.
package cn.smssdk;

public abstract class EventHandler {

    /**
     * result is SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR. data: for EVENT_GET_VERIFICATION_CODE a
     * Boolean (false: the code went out by SMS), for EVENT_SUBMIT_VERIFICATION_CODE a HashMap with
     * "country" and "phone", for an error the Throwable.
     */
    public abstract void afterEvent(int event, int result, Object data);
}
