/*
 * Direct-edit manager for label edit parts. It keeps the label model, and when the cell editor
 * opens it loads the label's current value and selects all of the text, so typing replaces it.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.swt.widgets.Text;

public class LetsAjaxDirectEditManager extends DirectEditManager {

	private LetsAjaxLabelModel labelModel;

	/**
	 * コンストラクタ
	 */
	public LetsAjaxDirectEditManager(GraphicalEditPart source, Class editorType, CellEditorLocator locator) {
		super(source, editorType, locator);
		// ここでLabelModelをフィールドに保持しておく
		this.labelModel = (LetsAjaxLabelModel)source.getModel();
	}

	/**
	 * @see org.eclipse.gef.tools.DirectEditManager#initCellEditor()
	 */
	protected void initCellEditor() {
		getCellEditor().setValue(this.labelModel.getValue());

		// The cast needs a cell editor whose control is an SWT Text.
		Text text = (Text)getCellEditor().getControl();
		text.selectAll();

	}

}
