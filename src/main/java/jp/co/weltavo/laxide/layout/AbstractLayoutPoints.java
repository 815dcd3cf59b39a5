package jp.co.weltavo.laxide.layout;

import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

/**
 * レイアウト種類ごとの点集合情報を保持するクラス<br>
 * レイアウトを変更する場合には、本クラスを継承して<br>
 * サブクラスを作成する事で対応する。<br>
 *
 */
public abstract class AbstractLayoutPoints {
	/**
	 * 実サイズとの比率。
	 */
	public static final double REAL_SIZE_RATE = 1.6;
	
	/**
	 * 背景の黒点集合線の太さ
	 */
	private static final int LINE_WIDTH = 1;

	/**
	 * 現在の点集合<br>
	 * 該当レイアウトの点集合により黒点集合線を描画する。
	 */
	public abstract PointList getPointList();
	
	/**
	 * ヘッダエリアの開始座標を取得する。<br>
	 * ヘッダエリアの座標を保持しない場合にはnullを返します。
	 * @return ヘッダエリアの開始座標(実サイズ)
	 */
	public abstract Point getHeaderStartPoint();
	
	/**
	 * ヘッダエリアの終了座標を取得する。
	 * @return ヘッダエリアの終了座標
	 */
	public abstract Point getHeaderEndPoint();

	/**
	 * フッタエリアの開始座標を取得する。<br>
	 * フッタエリアの座標を保持しない場合にはnullを返します。
	 * @return フッタエリアの開始座標(実サイズ)
	 */
	public abstract Point getFooterStartPoint();
	/**
	 * フッタエリアの終了座標を取得する。
	 * @return フッタエリアの終了座標
	 */
	public abstract Point getFooterEndPoint();
	
	/**
	 * コンテンツエリアの開始座標を取得する。
	 * @return コンテンツエリアの開始座標(実サイズ)
	 */
	public abstract Point getContentsStartPoint();
	/**
	 * コンテンツエリアの終了座標を取得する。
	 * @return コンテンツエリアの終了座標
	 */
	public abstract Point getContentsEndPoint();

	/**
	 * サイドレフトエリアの開始座標を取得する。<br>
	 * サイドレフトエリアの座標を保持しない場合にはnullを返します。
	 * @return サイドレフトエリアの開始座標(実サイズ)
	 */
	public abstract Point getSideLeftStartPoint();

	/**
	 * サイドレフトエリアの終了座標を取得する。
	 * @return サイドレフトエリアの終了座標
	 */
	public abstract Point getSideLeftEndPoint();
	
	/**
	 * サイドライトエリアの開始座標を取得する。
	 * @return サイドライトエリアの開始座標(実サイズ)	
	 */
	public abstract Point getSideRightStartPoint();
	
	/**
	 * サイドライトエリアの終了座標を取得する。
	 * @return サイドライトエリアの終了座標
	 */
	public abstract Point getSideRightEndPoint();

	/**
	 * 該当レイアウトの点ポリラインを生成します。<br>
	 * @return レイアウト線
	 */
	public Polyline getLayoutPolyLine(){
		// A new Polyline is built on each call from the subclass's point list. Points are joined
		// in list order as one open stroke. A subclass closes a box by repeating its first corner,
		// and may retrace an edge to reach its next line.
		PointList points = getPointList();
		Polyline pl = new Polyline();
		pl.setPoints(points);
		// Every layout's guide lines are drawn one pixel wide.
		pl.setLineWidth(LINE_WIDTH);
		return pl;
	}
}
