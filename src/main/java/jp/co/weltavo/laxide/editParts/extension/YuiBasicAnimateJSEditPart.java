/*
 * Basic animation edit part drawn as a bordered light gray box, with a YUI Animation heading and
 * the model's target id on the next line.
 */
package jp.co.weltavo.laxide.editParts.extension;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.extension.YuiBasicAnimateModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * YUIアニメーションのEditPart。対象IDを枠に表示する。
 */
public class YuiBasicAnimateJSEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return "YUI Animation\n" + ((YuiBasicAnimateModel) getModel()).getTargetId();
	}
}
