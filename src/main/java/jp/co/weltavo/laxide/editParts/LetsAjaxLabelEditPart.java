/*
 * Label edit part drawn without border or background, showing the model's value, which can be
 * edited in place on the canvas.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.editpolicies.LetsAjaxDirectEditPolicy;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.jface.viewers.TextCellEditor;

/**
 * ラベルのEditPart。値を表示し、ダブルクリックでその場で編集させる。
 */
public class LetsAjaxLabelEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(null);
	}

	protected String getText() {
		return ((LetsAjaxLabelModel) getModel()).getValue();
	}

	protected void createEditPolicies() {
		super.createEditPolicies();
		// Adds the direct edit policy on top of the base component policy.
		installEditPolicy(EditPolicy.DIRECT_EDIT_ROLE, new LetsAjaxDirectEditPolicy());
	}

	/**
	 * ダブルクリック(または選択中のクリック)で直接編集を始める。
	 */
	public void performRequest(Request req) {
		// REQ_OPEN from a double-click and REQ_DIRECT_EDIT both open a text cell editor over the
		// figure; other requests are ignored and not passed to the inherited handling.
		if (RequestConstants.REQ_OPEN.equals(req.getType()) || RequestConstants.REQ_DIRECT_EDIT.equals(req.getType())) {
			new LetsAjaxDirectEditManager(this, TextCellEditor.class, new LetsAjaxCellEditorLocator(getFigure())).show();
		}
	}
}
