/*
 * Turns a finished in-place edit into a DirectEditCommand that carries the host's model and the
 * cell editor's current value as the new text, so the change can be undone.
 */
package jp.co.weltavo.laxide.editpolicies;

import jp.co.weltavo.laxide.model.commands.DirectEditCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.DirectEditPolicy;
import org.eclipse.gef.requests.DirectEditRequest;

/**
 * ラベルの文字列を直接編集するためのEditPolicy
 */
public class LetsAjaxDirectEditPolicy extends DirectEditPolicy {

	protected Command getDirectEditCommand(DirectEditRequest request) {
		DirectEditCommand command = new DirectEditCommand();
		command.setModel(getHost().getModel());
		command.setText((String) request.getCellEditor().getValue());
		return command;
	}

	/**
	 * This is left empty, so the figure keeps its old text while the user types; the text changes
	 * only when the command runs.
	 */
	protected void showCurrentEditValue(DirectEditRequest request) {
	}
}
