/*
 * Calendar edit part drawn as a bordered light gray box, with a YUI Calendar heading and the
 * target id below it; the id passes through LetsAjaxUtil.checkNull before being joined.
 */
package jp.co.weltavo.laxide.editParts.extension;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.extension.YuiCalendarModel;
import jp.co.weltavo.laxide.util.LetsAjaxUtil;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * YUIカレンダーのEditPart。対象IDを枠に表示する。
 */
public class YuiCalendarJSEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		return "YUI Calendar\n" + LetsAjaxUtil.checkNull(((YuiCalendarModel) getModel()).getTargetId());
	}
}
