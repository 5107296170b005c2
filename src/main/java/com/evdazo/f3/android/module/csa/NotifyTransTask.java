/*
 * Calls the CSA_NOTIFY_TRANS endpoint in the background: params[1] is the JSON token passed to
 * Response.execute, and params[2] goes into the URL.
 */
package com.evdazo.f3.android.module.csa;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.Response;

import org.json.JSONObject;

public class NotifyTransTask extends BaseTask<Object> {
    @Override
    public Object doWork(Object... params) throws Exception {
        JSONObject token = (JSONObject) params[1];

        Response resp = new Response();
        return resp.execute(Constants.GetCsaUrl(Constants.CSA_NOTIFY_TRANS,params[2]),token);

    }
}
