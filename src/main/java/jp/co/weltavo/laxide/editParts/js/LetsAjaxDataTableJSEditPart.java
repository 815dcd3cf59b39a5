/*
 * Data table JS edit part drawn as a bordered light gray box, with a DataTableJS heading and the
 * model's JS type on the next line.
 */
package jp.co.weltavo.laxide.editParts.js;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.js.LetsAjaxDataTableJSModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * データテーブルJSのEditPart。JSタイプを枠に表示する。
 */
public class LetsAjaxDataTableJSEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return "DataTableJS\n" + ((LetsAjaxDataTableJSModel) getModel()).getJsType();
	}
}
