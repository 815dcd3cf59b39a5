/*
 * Layout edit part whose figure is the polyline of LetsAjax2ColmunHeaderLayoutPoints, which also
 * becomes the factory's current point set.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.layout.LetsAjax2ColmunHeaderLayoutPoints;

import org.eclipse.draw2d.IFigure;

/**
 * ヘッダ付き2カラムレイアウトのEditPart。レイアウトの線を描く。
 */
public class LetsAjax2ColumnHeaderLayoutEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createLayoutFigure(new LetsAjax2ColmunHeaderLayoutPoints());
	}
}
