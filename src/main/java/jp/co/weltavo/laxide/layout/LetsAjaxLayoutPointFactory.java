/*
 * Holds one process-wide point set for the current layout, which starts as the plain layout.
 * Whoever places a layout replaces it, and every reader in the JVM sees whatever was set last.
 */
package jp.co.weltavo.laxide.layout;

/**
 * ボディが現在保持するレイアウトの点集合を返すクラス<br>
 * レイアウトをボディへ配置する時に設定する。初期値はプレーンレイアウト。
 */
public class LetsAjaxLayoutPointFactory {

	private static LetsAjaxLayoutPointFactory instance = new LetsAjaxLayoutPointFactory();

	private AbstractLayoutPoints layoutPoints = new LetsAjaxPlaneLayoutPoints();

	private LetsAjaxLayoutPointFactory() {
	}

	public static LetsAjaxLayoutPointFactory getInstance() {
		return instance;
	}

	public AbstractLayoutPoints getLayoutPoints() {
		return layoutPoints;
	}

	public void setLayoutPoints(AbstractLayoutPoints points) {
		this.layoutPoints = points;
	}
}
