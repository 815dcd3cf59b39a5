/*
 * Visits workspace resources without acting on them; returning true from visit tells the traversal
 * to go on into each resource's children.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;

/**
 * リソースを走査するためのクラス
 *
 */
public class LetsAjaxResourceVisitor implements IResourceVisitor {

    /**
     * (非 Javadoc)
     * @see org.eclipse.core.resources.IResourceVisitor#visit(IResource)
     */
    public boolean visit(IResource resource) throws CoreException {
        return true;
    }
}
