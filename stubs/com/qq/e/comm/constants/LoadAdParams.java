// Stand-in for the GDT (Tencent ads) SDK's LoadAdParams: extra values sent with an ad request.
package com.qq.e.comm.constants;

import java.util.Map;

public class LoadAdParams {

    private Map<String, String> devExtra;

    public void setDevExtra(Map<String, String> devExtra) {
        this.devExtra = devExtra;
    }
}
