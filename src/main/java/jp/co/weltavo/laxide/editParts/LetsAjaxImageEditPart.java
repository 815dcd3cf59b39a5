/*
 * Image edit part drawn as a bordered light gray box showing the model's file name.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxImageModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * イメージのEditPart。ファイル名を灰色の枠に表示する。
 */
public class LetsAjaxImageEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return ((LetsAjaxImageModel) getModel()).getFile();
	}
}
