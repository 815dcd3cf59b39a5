package jp.co.weltavo.laxide.editpolicies;

import jp.co.weltavo.laxide.model.commands.DeleteCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * コンポーネントを削除するためのEditPolicy
 */
public class LetsAjaxComponentEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		DeleteCommand command = new DeleteCommand();
		command.setContentsModel(getHost().getParent().getModel());
		command.setLaxModel(getHost().getModel());
		return command;
	}
}
