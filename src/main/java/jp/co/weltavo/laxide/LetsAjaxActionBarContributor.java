/*
 * Declares undo, redo and delete as global action keys for the editor, without building any
 * actions of its own.
 */
package jp.co.weltavo.laxide;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

/**
 * LAXエディタのアクションバー<br>
 * 編集メニューとキーの元に戻す、やり直し、削除をエディタのアクションへつなぐ。
 */
public class LetsAjaxActionBarContributor extends ActionBarContributor {

	/**
	 * No retarget actions are needed; only the global keys below are declared.
	 */
	protected void buildActions() {
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.UNDO.getId());
		addGlobalActionKey(ActionFactory.REDO.getId());
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
}
