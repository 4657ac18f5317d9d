/*
 * A tree node, built with type 1 and a sequence id, that keeps child leaves and child containers
 * in two lists. Each list is searched linearly by id, and both are printed by toString.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;

public final class TreeNodeContainer extends TreeNode
{
	public final long sequenceId;
	public final ArrayList leaves;
	public final ArrayList containers;

	public TreeNodeContainer(long sequenceId, int parentId)
	{
		super(parentId, 1);
		this.sequenceId = sequenceId;
		this.leaves = new ArrayList();
		this.containers = new ArrayList();
	}

	/**
	 * Returns the first direct child container with the given id, or null; containers nested
	 * deeper are not searched.
	 */
	public final TreeNodeContainer findContainerById(int id3)
	{
		ArrayList containers = this.containers;
		int size = containers.size();
		for (int index = 0; index < size; ++index)
		{
			TreeNodeContainer container = (TreeNodeContainer)containers.get(index);
			if (container.id == id3)
				return container;
		}
		return null;
	}

	/**
	 * The same linear search over the leaves list, returning null when no leaf has the id.
	 */
	public final BoundedRequest findLeafById(int id3)
	{
		ArrayList leaves = this.leaves;
		int size = leaves.size();
		for (int index = 0; index < size; ++index)
		{
			BoundedRequest leaf = (BoundedRequest)leaves.get(index);
			if (leaf.id == id3)
				return leaf;
		}
		return null;
	}

	@Override
	public final String toString()
	{
		ArrayList leaves = this.leaves;
		return TreeNode.idToString(this.id) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
	}
}
