/*
 * Keeps the running plugin instance in a static field, set after the base start succeeds and
 * cleared before the base stop. Both accessors return that same field, so they give null outside
 * that window.
 */
package lax;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * LAX IDEプラグインのアクティベータクラスです。
 */
public class LetsAjaxActivator extends AbstractUIPlugin {

	/** 起動中のインスタンス */
	private static LetsAjaxActivator plugin;

	/**
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The field is assigned only after super.start returns, so a start that throws leaves both
		// accessors returning null.
		plugin = this;
	}

	/**
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * 起動中のインスタンスを返します。
	 * @return インスタンス
	 */
	public static LetsAjaxActivator getInstance() {
		return plugin;
	}

	/**
	 * 起動中のインスタンスを返します。
	 * @return インスタンス
	 */
	public static LetsAjaxActivator getDefault() {
		return plugin;
	}
}
