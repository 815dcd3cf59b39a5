/*
 * Link button edit part drawn as a plain label with blue text, showing the model's text value.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxLinkButtonModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * リンクボタンのEditPart。テキストを青い文字で表示する。
 */
public class LetsAjaxLinkButtonEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		IFigure figure = createBox(null);
		figure.setForegroundColor(ColorConstants.blue);
		return figure;
	}

	protected String getText() {
		return ((LetsAjaxLinkButtonModel) getModel()).getText();
	}
}
