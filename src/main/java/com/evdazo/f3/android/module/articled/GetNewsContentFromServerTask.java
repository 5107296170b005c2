/*
 * Background work that posts the request JSON from params[2] to the article-content endpoint, with
 * params[3] added as the ModuleType query value. It maps the reply onto NewsContentBean; Response
 * throws on HTTP errors.
 */
package com.evdazo.f3.android.module.articled;

import com.alibaba.fastjson.JSON;
import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.module.csa.BaseTask;
import com.evdazo.f3.android.util.Response;

import org.json.JSONObject;

/**
 * 取得文章，没有时（服务器报错）BaseTask交给回调null：params[0]为CallBack，params[1]为Context，params[2]为请求JSON，params[3]为模块类型
 */
public class GetNewsContentFromServerTask extends BaseTask<NewsContentBean> {

	@Override
	public NewsContentBean doWork(Object... params) throws Exception {
		JSONObject token = (JSONObject) params[2];

		Response resp = new Response();
		JSONObject result = resp.execute(Constants.ARTICLED_GET_CONTENT + "?ModuleType=" + params[3], token);
		// Turns the org.json reply back into text, because fastjson parses from a string.
		return JSON.parseObject(result.toString(), NewsContentBean.class);
	}
}
