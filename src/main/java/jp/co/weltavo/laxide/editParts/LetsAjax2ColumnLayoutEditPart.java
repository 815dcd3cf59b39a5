/*
 * Layout edit part whose figure is the polyline of LetsAjax2ColumnLayoutPoints, which also becomes
 * the factory's current point set.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.layout.LetsAjax2ColumnLayoutPoints;

import org.eclipse.draw2d.IFigure;

/**
 * 2カラムレイアウトのEditPart。レイアウトの線を描く。
 */
public class LetsAjax2ColumnLayoutEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createLayoutFigure(new LetsAjax2ColumnLayoutPoints());
	}
}
