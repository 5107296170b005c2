/*
 * Holds one module's ModuleEnter string; it has no setter, so it never changes after construction.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 模块：入口Activity的类名
 */
public class TTModule {
	private String moduleEnter;

	public TTModule(String moduleEnter) {
		this.moduleEnter = moduleEnter;
	}

	public String getModuleEnter() {
		return moduleEnter;
	}
}
