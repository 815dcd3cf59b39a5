/*
 * Layout edit part whose figure is the polyline of LetsAjaxPlaneLayoutPoints, which becomes the
 * factory's current point set.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.layout.LetsAjaxPlaneLayoutPoints;

import org.eclipse.draw2d.IFigure;

/**
 * プレーンレイアウトのEditPart。レイアウトの線を描く。
 */
public class LetsAjaxPlainLayoutEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createLayoutFigure(new LetsAjaxPlaneLayoutPoints());
	}
}
