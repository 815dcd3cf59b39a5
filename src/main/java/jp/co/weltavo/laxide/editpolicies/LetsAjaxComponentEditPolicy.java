/*
 * Builds the delete command for a component when GEF asks for one. Only a part whose parent's
 * model is the body gets a DeleteCommand, which holds the body as the container and the part's own
 * model as the item to remove.
 */
package jp.co.weltavo.laxide.editpolicies;

import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.commands.DeleteCommand;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * コンポーネントを削除するためのEditPolicy
 */
public class LetsAjaxComponentEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		// ボディ自身(親がルート)は削除しない
		if (!(getHost().getParent().getModel() instanceof LetsAjaxBodyModel)) {
			// A null command tells GEF that nothing can be deleted, so the body itself and
			// anything whose parent is not the body are refused.
			return null;
		}
		DeleteCommand command = new DeleteCommand();
		command.setContentsModel(getHost().getParent().getModel());
		command.setLaxModel(getHost().getModel());
		return command;
	}
}
