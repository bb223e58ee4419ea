package cn.alrotor.app.alipay.bean;

/**
 * The pay server's answer: errCode "200" on success, with the result in data.
 */
public class ApiResult<T> {

    private String errCode;
    private T data;

    public String getErrCode() {
        return errCode;
    }

    public T getData() {
        return data;
    }
}
