/*
 * Empty base class; APIClient stops its field walk at this class.
 */
package com.evdazo.f3.android.util;

import java.io.Serializable;

/**
 * 请求实体的基类：APIClient把子类声明的字段作为表单字段发送
 */
public class BaseRequest implements Serializable {
	private static final long serialVersionUID = 1L;
}
