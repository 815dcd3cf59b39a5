/*
 * Holds a fixed two-column geometry with no header or footer: a left side column and a contents
 * column, each given by start and end corners, plus the vertex path that outlines them. All points
 * are built once in the constructor and the getters return the stored objects; header, footer and
 * right-side corners are null.
 */
package jp.co.weltavo.laxide.layout;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class LetsAjax2ColumnLayoutPoints extends AbstractLayoutPoints {
	private Point sideleftStartPoint = null;
	private Point sideleftEndPoint = null;
	private Point contentsStartPoint = null;
	private Point contentsEndPoint = null;
	private PointList pointlist = null;


	public LetsAjax2ColumnLayoutPoints(){
		 // Side-left (0,0)-(150,500) and contents (150,0)-(500,500) both span the full height and
		 // meet at x=150.
		 sideleftStartPoint = new Point(0,0);
		 sideleftEndPoint = new Point(150,500);
		 contentsStartPoint = new Point(150,0);
		 contentsEndPoint = new Point(500,500);
		 
		 // Vertices are the area corners shifted by 10 on both axes: the first five close the
		 // outer square (10,10)-(510,510), and the last two go back along the top to x=160 and
		 // then down the divider to the bottom.
		 pointlist = new PointList();
		 pointlist.addPoint(new Point(10,10));
		 pointlist.addPoint(new Point(510,10));
		 pointlist.addPoint(new Point(510,510));
		 pointlist.addPoint(new Point(10,510));
		 pointlist.addPoint(new Point(10,10));
 		 pointlist.addPoint(new Point(160,10));
 		 pointlist.addPoint(new Point(160,510));
	 
	}

	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getContentsEndPoint()
	 */
	public Point getContentsEndPoint() {
		return contentsEndPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getContentsStartPoint()
	 */
	public Point getContentsStartPoint() {
		return contentsStartPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getFooterEndPoint()
	 */
	public Point getFooterEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getFooterStartPoint()
	 */
	public Point getFooterStartPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getHeaderEndPoint()
	 */
	public Point getHeaderEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getHeaderStartPoint()
	 */
	public Point getHeaderStartPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getPointList()
	 */
	public PointList getPointList() {
		return pointlist;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideLeftEndPoint()
	 */
	public Point getSideLeftEndPoint() {
		return sideleftEndPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideLeftStartPoint()
	 */
	public Point getSideLeftStartPoint() {
		return sideleftStartPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideRightEndPoint()
	 */
	public Point getSideRightEndPoint() {
		return null;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getSideRightStartPoint()
	 */
	public Point getSideRightStartPoint() {
		return null;
	}

}
