/*
 * Holds one fixed geometry of a header band over a left side column and a contents column, each
 * area given by a start and end corner, together with the vertex path that outlines all three.
 * Every point is built once in the constructor, and each getter returns the stored object as is.
 * Footer and right-side corners are null because this geometry defines no such areas. The base
 * class's getLayoutPolyLine turns the stored path into the drawn line.
 */
package jp.co.weltavo.laxide.layout;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;

public class LetsAjax2ColmunHeaderLayoutPoints extends  AbstractLayoutPoints{
	private Point headerStartPoint = null;
	private Point headerEndPoint = null;
	private Point sideleftStartPoint = null;
	private Point sideleftEndPoint = null;
	private Point contentsStartPoint = null;
	private Point contentsEndPoint = null;
	private PointList pointlist = null;

	public LetsAjax2ColmunHeaderLayoutPoints(){
		 // The areas share edges: the header (0,0)-(500,100) ends at y=100, where side-left
		 // (0,100)-(150,500) and contents (150,100)-(500,500) begin, and those two meet at x=150.
		 headerStartPoint = new Point(0,0);
		 headerEndPoint = new Point(500,100);
		 sideleftStartPoint = new Point(0,100);
		 sideleftEndPoint = new Point(150,500);
		 contentsStartPoint = new Point(150,100);
		 contentsEndPoint = new Point(500,500);
		 
		 // Each vertex is an area corner shifted by 10 on both axes, e.g. header end (500,100)
		 // becomes (510,110). The path closes the header box, runs down the left edge and along
		 // the bottom to x=160, climbs the divider, then outlines the contents box, so some edges
		 // are drawn twice.
		 pointlist = new PointList();
		 pointlist.addPoint(new Point(10,110));
		 pointlist.addPoint(new Point(10,10));
		 pointlist.addPoint(new Point(510,10));
		 pointlist.addPoint(new Point(510,110));
		 pointlist.addPoint(new Point(10,110));
		 pointlist.addPoint(new Point(10,510));
 		 pointlist.addPoint(new Point(160,510));
 		 pointlist.addPoint(new Point(160,110));
		 pointlist.addPoint(new Point(510,110));
		 pointlist.addPoint(new Point(510,510));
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
		return headerEndPoint;
	}


	/* 
	 * (非 Javadoc)
	 * @see jp.co.weltavo.laxide.layout.AbstractLayoutPoints#getHeaderStartPoint()
	 */
	public Point getHeaderStartPoint() {
		return headerStartPoint;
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
