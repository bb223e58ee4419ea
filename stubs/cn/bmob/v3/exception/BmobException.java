// Stand-in for the Bmob SDK's BmobException: an error with the service's numeric code
// (9001 not initialised, 9016 no network, 9010 timeout).
package cn.bmob.v3.exception;

public class BmobException extends Exception {

    private final int errorCode;

    public BmobException(int code, String msg) {
        super(msg);
        this.errorCode = code;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
