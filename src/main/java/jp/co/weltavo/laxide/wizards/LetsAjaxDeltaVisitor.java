/*
 * Delta visitor that takes no action and returns true, so every child delta in the tree is still
 * visited.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.runtime.CoreException;

public class LetsAjaxDeltaVisitor implements IResourceDeltaVisitor {

	public boolean visit(IResourceDelta delta) throws CoreException {
		return true;
	}
}
