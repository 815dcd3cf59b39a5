/*
 * Color animation edit part drawn as a bordered light gray box, with a YUI ColorAnimation heading
 * and the model's target id on the next line.
 */
package jp.co.weltavo.laxide.editParts.js;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.js.YuiColorAnimateJSModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * YUIカラーアニメーションのEditPart。対象IDを枠に表示する。
 */
public class YuiColorAnimateJSEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return "YUI ColorAnimation\n" + ((YuiColorAnimateJSModel) getModel()).getTargetId();
	}
}
