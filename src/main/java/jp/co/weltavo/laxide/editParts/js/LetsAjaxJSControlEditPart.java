/*
 * JS control edit part drawn as a bordered light gray box, with a JS heading and the model's JS
 * name on the next line.
 */
package jp.co.weltavo.laxide.editParts.js;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.js.LetsAjaxJSControlModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * JSコントロールのEditPart。関数名を枠に表示する。
 */
public class LetsAjaxJSControlEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return "JS\n" + ((LetsAjaxJSControlModel) getModel()).getJsName();
	}
}
