/*
 * Holds a numbered grid point whose x and y are divided by DrawView.factor when built.
 */
package com.ralbezo;

public class Node {
	Double x = 0.0, y = 0.0;
	int nodeNum = 0;
	
	public Node(int nodeNum,Double x,Double y){
		this.x = (x/DrawView.factor);
		this.y = (y/DrawView.factor);
		this.nodeNum = nodeNum;
	}
	
	public int getNodeNum(){
		return nodeNum;
	}
}
