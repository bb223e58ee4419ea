/*
 * Asks the server for the status of the current order as an RxJava source. checkPayResult
 * subscribes it on the io scheduler; it posts the activity's outTradeNo, parses the reply body
 * with Gson as a single Byte and emits it, and PayStatusObserver receives the value on the main
 * thread. Non-200 replies become a NetworkException, and any thrown exception goes to
 * emitter.onError, so the observer's onError handles every failure.
 */
package cn.alrotor.app.alipay.activity;

import cn.alrotor.app.alipay.exception.NetworkException;

import com.google.gson.Gson;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

class PayCheckSubscriber implements ObservableOnSubscribe<Byte> {
    final PaymentMethodActivity2 activity;

    PayCheckSubscriber(PaymentMethodActivity2 paymentMethodActivity) {
        this.activity = paymentMethodActivity;
    }

    @Override
    public void subscribe(ObservableEmitter<Byte> emitter) throws Exception {
        HttpURLConnection conn = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        StringBuilder resultBuffer = new StringBuilder();
        String tempLine;
        try {
            URL urlObj = new URL("http://pay.example/flipcarddraw/app/alipay/checkAlipay");
            conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.connect();
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // The only form field is outTradeNo, URL-encoded as UTF-8. It was set in onClick
            // before the order was created, so the check refers to that same order.
            out.writeBytes("outTradeNo="
                    + URLEncoder.encode(activity.outTradeNo, "utf-8"));
            out.flush();
            out.close();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                inputStream = conn.getInputStream();
                inputStreamReader = new InputStreamReader(inputStream);
                reader = new BufferedReader(inputStreamReader);
                while ((tempLine = reader.readLine()) != null) {
                    resultBuffer.append(tempLine).append("\n");
                }
                // The body must be a JSON number, for example "3\n" parses to 3. Non-numeric text
                // makes Gson throw, and the catch below turns that into onError.
                emitter.onNext(new Gson().fromJson(resultBuffer.toString(), Byte.class));
            } else {
                emitter.onError(new NetworkException("网络错误，网络连接失败，请稍后重试"));
            }
        } catch (Exception e) {
            emitter.onError(e);
        } finally {
            // Closing runs the reader first, then its wrapped streams, then disconnect; each step
            // has its own guard so a failed close does not skip the rest.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception e) {
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
            }
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception ex) {
            }
        }
    }
}
