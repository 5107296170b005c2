/*
 * Turns a BaseRequest subclass into form fields by reflection and posts them to the user-centre
 * base address plus an action. The caller's handler receives the reply.
 */
package com.evdazo.f3.android.corea.personalcentre;

import com.evdazo.f3.android.corea.manager.Constants;
import com.evdazo.f3.android.util.BaseRequest;
import com.evdazo.f3.android.util.ResponseJsonClient;
import com.evdazo.f3.android.util.async_http.AsyncHttpResponseHandler;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户中心接口
 */
public class APIClient {

	/**
	 * 把request声明的字段按字段名作为表单提交到用户中心的action，未设置的字段不发送。
	 * 直接读字段而不调用getter
	 */
	public static void post(String action, BaseRequest request, AsyncHttpResponseHandler handler) {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		// Walks from the concrete class up to BaseRequest but not into it, so fields of middle
		// superclasses are sent too. A same-named field higher up overwrites the value but keeps
		// the first position in the LinkedHashMap.
		for (Class<?> c = request.getClass(); c != BaseRequest.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				// Static fields, such as a subclass's serialVersionUID, are left out.
				if (Modifier.isStatic(field.getModifiers()))
					continue;
				field.setAccessible(true);
				try {
					fields.put(field.getName(), field.get(request));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		ResponseJsonClient.postForm(Constants.Usercentre.base + action, fields, null, handler);
	}
}
