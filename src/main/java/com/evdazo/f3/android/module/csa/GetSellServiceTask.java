/*
 * Requests the customer service for a model: params[1] is the JSON token, and params[2] must be an
 * Integer, otherwise the cast throws and the CallBack receives null.
 */
package com.evdazo.f3.android.module.csa;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.Response;

import org.json.JSONObject;

public class GetSellServiceTask extends BaseTask<Object> {
    @Override
    public Object doWork(Object... params) throws Exception {
        JSONObject token = (JSONObject) params[1];
        int modelid = (Integer) params[2];

        Response resp = new Response();
        return resp.execute(Constants.GetCsaUrl(Constants.CSA_GET_CUSTOM_SERVICE,modelid),token);

    }
}
