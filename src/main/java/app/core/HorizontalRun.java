/*
 * Horizontal part of a widget's layout solve on a graph of dependency nodes: start, end and the
 * size node taskState. resolveDimension wires these nodes to anchor targets, the parent's run or
 * the widget's vertical run, chosen by the widget's horizontal behaviour. applyConstraints turns
 * resolved targets into a width and start/end positions, covering ratio, parent-fraction and
 * centred cases, and applyResolvedSize copies the resolved start into the widget. reset and
 * resetResolution clear node state between solves. Ratio results pass through the static
 * SCRATCH_DIMENSIONS buffer, which all instances share.
 */
package app.core;

public final class HorizontalRun extends WidgetRun {
    /**
     * Two-slot output buffer for computeDimensions, shared across instances; callers read both
     * slots right after the call and keep nothing in it.
     */
    public static final int[] SCRATCH_DIMENSIONS = new int[2];

    /**
     * Fits a width/height pair to a ratio, writing width to slot 0 and height to slot 1; size is
     * the horizontal span and otherSize the vertical span. Type 1 keeps the width and sets height
     * = width*ratio; type 0 keeps the height and sets width = height*ratio; any other type besides
     * -1 writes nothing. Adding 0.5 before the int cast rounds non-negative values half up.
     */
    public static void computeDimensions(int[] dimensions, int start, int end, int otherStart, int otherEnd, float ratio, int ratioType) {
        int size = end - start;
        int otherSize = otherEnd - otherStart;
        if (ratioType != -1) {
            if (ratioType != 0) {
                if (ratioType == 1) {
                    dimensions[0] = size;
                    dimensions[1] = (int) ((size * ratio) + 0.5f);
                }
            } else {
                dimensions[0] = (int) ((otherSize * ratio) + 0.5f);
                dimensions[1] = otherSize;
            }
        } else {
            // Type -1 tries height*ratio as the width first and falls back to width/ratio as the
            // height. Example: spans 300 and 100 with ratio 2 give 200 ≤ 300, so the result is
            // (200, 100). With spans 100 and 100, 200 > 100, so 100/2 = 50 gives (100, 50). If
            // neither fits, the buffer keeps its previous contents.
            int sizeFromOther = (int) ((otherSize * ratio) + 0.5f);
            int otherFromSize = (int) ((size / ratio) + 0.5f);
            if (sizeFromOther <= size) {
                dimensions[0] = sizeFromOther;
                dimensions[1] = otherSize;
            } else if (otherFromSize <= otherSize) {
                dimensions[0] = size;
                dimensions[1] = otherFromSize;
            }
        }
    }

    /**
     * Computes the width and positions from whatever neighbouring nodes have resolved so far. It
     * returns early, leaving nodes unresolved, whenever the values it needs are not yet available.
     */
    @Override
    public final void applyConstraints(Measure measure) {
        // A dimensionType whose ordinal is 3 skips all sizing and only centres the run between the
        // widget's left and right anchors, at the end of this method.
        if (EnumOrdinals.ordinal(this.dimensionType) != 3) {
            TaskState taskState = this.taskState;
            boolean resolved = taskState.resolved;
            DependencyNode start = this.start;
            DependencyNode end = this.end;
            // Only an unresolved width in dimensionMode 3 is derived here. Behaviour 2 takes a
            // fraction of the parent's width, and behaviour 3 uses the aspect ratio; other
            // behaviours fall straight through to positioning.
            if (!resolved && this.dimensionMode == 3) {
                ConstraintWidget widget = this.widget;
                int behavior = widget.behavior;
                if (behavior != 2) {
                    if (behavior == 3) {
                        int matchMode = widget.matchMode;
                        // Width follows from the resolved vertical size. ratioType 1 divides by
                        // the ratio; -1 and 0 multiply; any other type resolves to 0. Example:
                        // height 100, ratio 1.5, type 0 gives 150.
                        if (matchMode != 0 && matchMode != 3) {
                            int ratioType = widget.ratioType;
                            int size;
                            if (ratioType != -1) {
                                if (ratioType == 0) {
                                    size = (int) ((widget.verticalRun.taskState.value * widget.dimensionRatio) + 0.5f);
                                } else if (ratioType != 1) {
                                    size = 0;
                                } else {
                                    size = (int) ((widget.verticalRun.taskState.value / widget.dimensionRatio) + 0.5f);
                                }
                            } else {
                                size = (int) ((widget.verticalRun.taskState.value * widget.dimensionRatio) + 0.5f);
                            }
                            taskState.resolve(size);
                        } else {
                            // matchMode 0 or 3: the ratio is applied to this widget's own anchor
                            // spans, and the case depends on which of the four sides have a
                            // target.
                            WidgetRun verticalRun = widget.verticalRun;
                            DependencyNode verticalStart = verticalRun.start;
                            DependencyNode verticalEnd = verticalRun.end;
                            boolean hasLeft = widget.left.target != null;
                            boolean hasTop = widget.top.target != null;
                            boolean hasRight = widget.right.target != null;
                            boolean hasBottom = widget.bottom.target != null;
                            int ratioType = widget.ratioType;
                            // With all four sides connected, spans come from resolved node values
                            // where available and otherwise from the first target plus margin
                            // (start) or minus margin (end).
                            if (hasLeft && hasTop && hasRight && hasBottom) {
                                float ratio = widget.dimensionRatio;
                                int[] dimensions = SCRATCH_DIMENSIONS;
                                // Once the vertical nodes are resolved, the result is final for
                                // this call. The method returns even when the horizontal nodes are
                                // not valid yet.
                                if (verticalStart.resolved && verticalEnd.resolved) {
                                    if (start.valid && end.valid) {
                                        computeDimensions(dimensions, start.targets.get(0).value + start.margin, end.targets.get(0).value - end.margin,
                                                verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, ratioType);
                                        taskState.resolve(dimensions[0]);
                                        this.widget.verticalRun.taskState.resolve(dimensions[1]);
                                    }
                                    return;
                                }
                                // A result computed here is replaced by the all-targets
                                // computation below whenever all four nodes are valid.
                                if (start.resolved && end.resolved) {
                                    if (!verticalStart.valid || !verticalEnd.valid) {
                                        return;
                                    }
                                    computeDimensions(dimensions, start.value + start.margin, end.value - end.margin,
                                            verticalStart.targets.get(0).value + verticalStart.margin, verticalEnd.targets.get(0).value - verticalEnd.margin, ratio, ratioType);
                                    taskState.resolve(dimensions[0]);
                                    this.widget.verticalRun.taskState.resolve(dimensions[1]);
                                }
                                if (!start.valid || !end.valid || !verticalStart.valid || !verticalEnd.valid) {
                                    return;
                                }
                                computeDimensions(dimensions, start.targets.get(0).value + start.margin, end.targets.get(0).value - end.margin,
                                        verticalStart.targets.get(0).value + verticalStart.margin, verticalEnd.targets.get(0).value - verticalEnd.margin, ratio, ratioType);
                                taskState.resolve(dimensions[0]);
                                this.widget.verticalRun.taskState.resolve(dimensions[1]);
                            } else if (hasLeft && hasRight) {
                                if (!start.valid || !end.valid) {
                                    return;
                                }
                                float ratio = widget.dimensionRatio;
                                int startPosition = start.targets.get(0).value + start.margin;
                                int endPosition = end.targets.get(0).value - end.margin;
                                if (ratioType != -1 && ratioType != 0) {
                                    if (ratioType == 1) {
                                        int width = clampDimension(endPosition - startPosition, 0);
                                        int height = (int) ((width / ratio) + 0.5f);
                                        int clampedHeight = clampDimension(height, 1);
                                        taskState.resolve(height != clampedHeight ? (int) ((clampedHeight * ratio) + 0.5f) : width);
                                        this.widget.verticalRun.taskState.resolve(clampedHeight);
                                    }
                                } else {
                                    // Types -1 and 0 multiply. Example: span 200 and ratio 0.5
                                    // give height 100. If the clamp limits the height to 80, the
                                    // width becomes round(80 / 0.5) = 160. Type 1 above is the
                                    // mirror: it divides for the height and multiplies back.
                                    int width = clampDimension(endPosition - startPosition, 0);
                                    int height = (int) ((width * ratio) + 0.5f);
                                    int clampedHeight = clampDimension(height, 1);
                                    taskState.resolve(height != clampedHeight ? (int) ((clampedHeight / ratio) + 0.5f) : width);
                                    this.widget.verticalRun.taskState.resolve(clampedHeight);
                                }
                            } else if (hasTop && hasBottom) {
                                if (!verticalStart.valid || !verticalEnd.valid) {
                                    return;
                                }
                                float ratio = widget.dimensionRatio;
                                int startPosition = verticalStart.targets.get(0).value + verticalStart.margin;
                                int endPosition = verticalEnd.targets.get(0).value - verticalEnd.margin;
                                if (ratioType == -1 || ratioType == 1) {
                                    int height = clampDimension(endPosition - startPosition, 1);
                                    int width = (int) ((height / ratio) + 0.5f);
                                    int clampedWidth = clampDimension(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) ((clampedWidth * ratio) + 0.5f) : height;
                                    taskState.resolve(clampedWidth);
                                    this.widget.verticalRun.taskState.resolve(resolvedHeight);
                                } else if (ratioType == 0) {
                                    int height = clampDimension(endPosition - startPosition, 1);
                                    int width = (int) ((height * ratio) + 0.5f);
                                    int clampedWidth = clampDimension(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) ((clampedWidth / ratio) + 0.5f) : height;
                                    taskState.resolve(clampedWidth);
                                    this.widget.verticalRun.taskState.resolve(resolvedHeight);
                                }
                            }
                        }
                    }
                } else {
                    // Behaviour 2: the width is the parent's resolved width times weight, rounded.
                    // Example: parent 400 and weight 0.25 give 100. It stays unresolved until the
                    // parent's size node resolves.
                    ConstraintWidget parent = widget.parent;
                    if (parent != null) {
                        DependencyNode parentSize = parent.horizontalRun.taskState;
                        if (parentSize.resolved) {
                            float weight = widget.weight;
                            taskState.resolve((int) ((parentSize.value * weight) + 0.5f));
                        }
                    }
                }
            }
            // Positioning needs both start and end to be valid, meaning that targets[0] is read on
            // each.
            if (start.valid && end.valid) {
                if (start.resolved && end.resolved && taskState.resolved) {
                    return;
                }
                // Behaviour 0 outside a chain stretches between the targets. End margins are
                // stored negated (see resolveDimension), so adding end.margin subtracts the right
                // margin. Example: targets 0 and 300 with margins 10 and -10 give start 10, end
                // 290 and width 280.
                if (!taskState.resolved && this.dimensionMode == 3) {
                    ConstraintWidget widget = this.widget;
                    if (widget.behavior == 0 && !widget.isInChain()) {
                        DependencyNode startTarget = start.targets.get(0);
                        DependencyNode endTarget = end.targets.get(0);
                        int startPosition = startTarget.value + start.margin;
                        int endPosition = endTarget.value + end.margin;
                        start.resolve(startPosition);
                        end.resolve(endPosition);
                        taskState.resolve(endPosition - startPosition);
                        return;
                    }
                }
                // matchConstraintKind 1: the available span is capped by taskState.mode, then
                // raised to minDimension and, when maxDimension > 0, capped at maxDimension.
                // Example: span 300, mode 250, min 100 and max 200 give min(250, 300) = 250, which
                // is capped to 200.
                if (!taskState.resolved && this.dimensionMode == 3 && this.matchConstraintKind == 1 && start.targets.size() > 0 && end.targets.size() > 0) {
                    DependencyNode startTarget = start.targets.get(0);
                    DependencyNode endTarget = end.targets.get(0);
                    int startPosition = startTarget.value + start.margin;
                    int available = Math.min(endTarget.value + end.margin - startPosition, taskState.mode);
                    ConstraintWidget widget = this.widget;
                    int maxDimension = widget.maxDimension;
                    int size = Math.max(widget.minDimension, available);
                    taskState.resolve(maxDimension > 0 ? Math.min(maxDimension, size) : size);
                }
                // Without a width, start and end cannot be placed yet.
                if (!taskState.resolved) {
                    return;
                }
                DependencyNode startTarget = start.targets.get(0);
                DependencyNode endTarget = end.targets.get(0);
                int startPosition = startTarget.value;
                int startWithMargin = start.margin + startPosition;
                int endPosition = endTarget.value;
                int endWithMargin = end.margin + endPosition;
                float bias = this.widget.bias;
                // When both sides target the same node, the widget is centred on that node with
                // bias 0.5, and the margins are left out. Otherwise the positions include the
                // margins and the widget's own bias applies.
                if (startTarget == endTarget) {
                    bias = 0.5f;
                } else {
                    startPosition = startWithMargin;
                    endPosition = endWithMargin;
                }
                // Start is placed at the free space times bias past the start position. Example:
                // positions 0 and 300, width 100 and bias 0.3 give 200 * 0.3 + 0.5 = 60.5, so
                // start is 60 and end is 160.
                start.resolve((int) (((endPosition - startPosition - taskState.value) * bias) + (startPosition + 0.5f)));
                end.resolve(start.value + taskState.value);
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        alignCenter(widget.left, widget.right, 0);
    }

    /**
     * Builds this run's part of the dependency graph. Fixed widgets get their width at once;
     * otherwise behaviorValues[0] sets dimensionMode, which picks between filling the parent,
     * using the widget's own width, or wiring the size node for a later solve. Start and end are
     * then connected according to which anchors have targets.
     */
    @Override
    public final void resolveDimension() {
        ConstraintWidget widget = this.widget;
        boolean fixed = widget.fixed;
        TaskState taskState = this.taskState;
        // A fixed widget resolves its width from the widget itself, and the branches below then
        // take the resolved path.
        if (fixed) {
            taskState.resolve(widget.width());
        }
        boolean resolved = taskState.resolved;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!resolved) {
            ConstraintWidget current = this.widget;
            int behaviour = current.behaviorValues[0];
            // dimensionMode is refreshed only while the width is unresolved; a resolved run keeps
            // the mode from an earlier call.
            this.dimensionMode = behaviour;
            if (behaviour != 3) {
                if (behaviour == 4) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        int parentBehaviour = parent.behaviorValues[0];
                        // Mode 4 fills a parent whose own behaviour is 1 or 4: width = parent
                        // width - left margin - right margin. Example: parent 400 with margins 16
                        // and 16 gives 368. The right margin is passed negated to connect.
                        if (parentBehaviour == 1 || parentBehaviour == 4) {
                            int size = parent.width() - this.widget.left.getMargin() - this.widget.right.getMargin();
                            WidgetRun.connect(start, parent.horizontalRun.start, this.widget.left.getMargin());
                            WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                            taskState.resolve(size);
                            return;
                        }
                    }
                }
                // Behaviour 1 takes the widget's current width. Mode 3 leaves the width open for
                // the size wiring further down.
                if (behaviour == 1) {
                    taskState.resolve(current.width());
                }
            }
        } else if (this.dimensionMode == 4) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null) {
                int parentBehaviour = parent.behaviorValues[0];
                if (parentBehaviour == 1 || parentBehaviour == 4) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.left.getMargin());
                    WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        // Only fixed widgets with a resolved width take this path. A non-fixed widget with a
        // resolved width continues to the generic wiring below.
        if (taskState.resolved) {
            ConstraintWidget current = this.widget;
            if (current.fixed) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor startAnchor = anchors[0];
                ConstraintAnchor startTarget = startAnchor.target;
                if (startTarget != null && anchors[1].target != null) {
                    // Inside a chain only the margins are stored, with the end margin negated; the
                    // nodes are not connected here.
                    if (current.isInChain()) {
                        start.margin = this.widget.anchors[0].getMargin();
                        end.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    DependencyNode startNode = WidgetRun.getTargetNode(this.widget.anchors[0]);
                    if (startNode != null) {
                        WidgetRun.connect(start, startNode, this.widget.anchors[0].getMargin());
                    }
                    DependencyNode endNode = WidgetRun.getTargetNode(this.widget.anchors[1]);
                    if (endNode != null) {
                        WidgetRun.connect(end, endNode, -this.widget.anchors[1].getMargin());
                    }
                    // Both nodes are flagged delegateToWidgetRun after being connected to their
                    // targets.
                    start.delegateToWidgetRun = true;
                    end.delegateToWidgetRun = true;
                    return;
                }
                // Only the start is connected: end is tied to start at a distance of the width.
                // The end-only case mirrors this. Example: end target 500 and width 120 put start
                // at 380.
                if (startTarget != null) {
                    DependencyNode node = WidgetRun.getTargetNode(startAnchor);
                    if (node != null) {
                        WidgetRun.connect(start, node, this.widget.anchors[0].getMargin());
                        WidgetRun.connect(end, start, taskState.value);
                    }
                    return;
                }
                ConstraintAnchor endAnchor = anchors[1];
                if (endAnchor.target != null) {
                    DependencyNode node = WidgetRun.getTargetNode(endAnchor);
                    if (node != null) {
                        WidgetRun.connect(end, node, -this.widget.anchors[1].getMargin());
                        WidgetRun.connect(start, end, -taskState.value);
                    }
                    return;
                }
                // With no horizontal anchor connected, start is tied to the parent's start at the
                // offset from getBaseline(). This is skipped for guidelines and when anchor 7 has
                // a target.
                if (!(current instanceof Guideline) && current.parent != null && current.getAnchor(7).target == null) {
                    ConstraintWidget self = this.widget;
                    WidgetRun.connect(start, self.parent.horizontalRun.start, self.getBaseline());
                    WidgetRun.connect(end, start, taskState.value);
                }
                return;
            }
        }
        // dimensionMode 3 wiring: with behaviour 3 the width is linked to the vertical run for the
        // ratio, so that the two axes resolve together.
        if (this.dimensionMode == 3) {
            ConstraintWidget current = this.widget;
            int behavior = current.behavior;
            if (behavior != 2) {
                if (behavior == 3) {
                    // matchMode 3 makes this run the owner of its own nodes and of all three
                    // vertical nodes. The extra links depend on whether the widget sits in a
                    // vertical chain, a horizontal chain, or neither.
                    if (current.matchMode == 3) {
                        start.owner = this;
                        end.owner = this;
                        WidgetRun verticalRun = current.verticalRun;
                        verticalRun.start.owner = this;
                        verticalRun.end.owner = this;
                        taskState.owner = this;
                        // In a vertical chain the width depends on the vertical size, start and
                        // end, and the vertical size node gets this run as owner as well.
                        if (current.isInVerticalChain()) {
                            taskState.targets.add(this.widget.verticalRun.taskState);
                            this.widget.verticalRun.taskState.dependencies.add(taskState);
                            WidgetRun otherRun = this.widget.verticalRun;
                            otherRun.taskState.owner = this;
                            taskState.targets.add(otherRun.start);
                            taskState.targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependencies.add(taskState);
                            this.widget.verticalRun.end.dependencies.add(taskState);
                        } else if (this.widget.isInChain()) {
                            this.widget.verticalRun.taskState.targets.add(taskState);
                            taskState.dependencies.add(this.widget.verticalRun.taskState);
                        } else {
                            this.widget.verticalRun.taskState.targets.add(taskState);
                        }
                    } else {
                        // Other matchModes link the width two ways with the vertical size and with
                        // this run's start and end. They also register it on the vertical start
                        // and end, and flag it delegateToWidgetRun.
                        DependencyNode verticalSize = current.verticalRun.taskState;
                        taskState.targets.add(verticalSize);
                        verticalSize.dependencies.add(taskState);
                        this.widget.verticalRun.start.dependencies.add(taskState);
                        this.widget.verticalRun.end.dependencies.add(taskState);
                        taskState.delegateToWidgetRun = true;
                        taskState.dependencies.add(start);
                        taskState.dependencies.add(end);
                        start.targets.add(taskState);
                        end.targets.add(taskState);
                    }
                }
            } else {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    DependencyNode parentSize = parent.verticalRun.taskState;
                    taskState.targets.add(parentSize);
                    parentSize.dependencies.add(taskState);
                    taskState.delegateToWidgetRun = true;
                    taskState.dependencies.add(start);
                    taskState.dependencies.add(end);
                }
            }
        }
        // Generic anchor wiring, reached by non-fixed runs.
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor startAnchor = anchors[0];
        ConstraintAnchor startTarget = startAnchor.target;
        // With both sides connected outside a chain, this run registers as a dependency of both
        // target nodes, and dimensionType is set to 4.
        if (startTarget != null && anchors[1].target != null) {
            if (current.isInChain()) {
                start.margin = this.widget.anchors[0].getMargin();
                end.margin = -this.widget.anchors[1].getMargin();
            } else {
                DependencyNode startNode = WidgetRun.getTargetNode(this.widget.anchors[0]);
                DependencyNode endNode = WidgetRun.getTargetNode(this.widget.anchors[1]);
                if (startNode != null) {
                    startNode.addDependency(this);
                }
                if (endNode != null) {
                    endNode.addDependency(this);
                }
                this.dimensionType = 4;
            }
        } else if (startTarget != null) {
            DependencyNode node = WidgetRun.getTargetNode(startAnchor);
            if (node != null) {
                WidgetRun.connect(start, node, this.widget.anchors[0].getMargin());
                alignTo(end, start, 1, taskState);
            }
        } else {
            ConstraintAnchor endAnchor = anchors[1];
            if (endAnchor.target != null) {
                DependencyNode node = WidgetRun.getTargetNode(endAnchor);
                if (node != null) {
                    WidgetRun.connect(end, node, -this.widget.anchors[1].getMargin());
                    alignTo(start, end, -1, taskState);
                }
            } else if (!(current instanceof Guideline)) {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.getBaseline());
                    alignTo(end, start, 1, taskState);
                }
            }
        }
    }

    /**
     * Copies only the start position into the widget; nothing changes while start is unresolved.
     */
    @Override
    public final void applyResolvedSize() {
        DependencyNode start = this.start;
        if (start.resolved) {
            this.widget.horizontalPosition = start.value;
        }
    }

    /**
     * Clears all three nodes and the dirty flag, and drops the run group, for a fresh solve.
     */
    @Override
    public final void reset() {
        this.runGroup = null;
        this.start.reset();
        this.end.reset();
        this.taskState.reset();
        this.dirty = false;
    }

    /**
     * In dimensionMode 3 only behaviour 0 supports wrap content; every other mode does.
     */
    @Override
    public final boolean supportsWrapContent() {
        if (this.dimensionMode == 3) {
            return this.widget.behavior == 0;
        }
        return true;
    }

    /**
     * Unlike reset, this keeps runGroup, and it clears each resolved flag explicitly after
     * resetting the node.
     */
    public final void resetResolution() {
        this.dirty = false;
        DependencyNode start = this.start;
        start.reset();
        start.resolved = false;
        DependencyNode end = this.end;
        end.reset();
        end.resolved = false;
        this.taskState.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }
}
