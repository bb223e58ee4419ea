package cn.alrotor.app.alipay.exception;

/**
 * The pay server answered with an HTTP status other than 200.
 */
public class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}
