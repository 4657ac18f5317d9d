/*
 * Compose entry points for showing a popup. PopupWithOffset turns an alignment and an offset into
 * a remembered AlignmentOffsetPositionProvider and passes it, with the other arguments, to
 * PopupContent, which hands them to PopupHost. Both follow the composer's restart-group protocol:
 * they record which arguments changed in a $dirty bit mask, skip their body when nothing changed,
 * and register a restart lambda so the composer can re-run them.
 */
package app.core;

public abstract class PopupComposables
{
	public static final CompositionLocalKey DEFAULT_POPUP_SPEC = CompositionLocals.create(null, DefaultLambdas.popupDefault, 1);

	public static final void PopupContent(AlignmentOffsetPositionProvider popupPositionProvider, boolean focusable, Callback2 onDismiss, ComposableContent content, Composer $composer, int $changed)
	{
		KotlinChecks.checkParameterNotNull(popupPositionProvider, "popupPositionProvider");
		$composer.startRestartGroup(14569, "C(Popup)P(3,1,2)");
		int $dirty;
		// Each argument owns two bits of $changed. When both are zero, the composer is asked, and
		// a changed provider sets 4 while an unchanged one sets 2. The skip test below needs the
		// unchanged bit of all four slots (0xaa) and bit 0 clear.
		if (($changed & 6) == 0)
			$dirty = (($composer.changed(popupPositionProvider)) ? 4 : 2) | $changed;
		else
			$dirty = $changed;
		if (($changed & 0x18) == 0)
			$dirty |= (($composer.changed(focusable)) ? 16 : 8);
		if (($changed & 0x60) == 0)
			$dirty |= (($composer.changed(onDismiss)) ? 64 : 32);
		if (($changed & 0x180) == 0)
			$dirty |= (($composer.changed(content)) ? 256 : 128);
		// Skip when no argument changed and the composer allows skipping
		if (($dirty & 0xab ^ 0xaa) == 0 && $composer.getSkipping())
			$composer.skipToGroupEnd();
		else
			PopupHost.popup(popupPositionProvider, focusable, onDismiss, content, $composer, $dirty & 0x1fe);
		// When the composer returns a scope, the stored lambda lets it re-run this call with the
		// same arguments and $changed.
		RecomposeScope $composerUpdateScope = $composer.endRestartGroup();
		if ($composerUpdateScope != null)
			$composerUpdateScope.block = new PopupRestartLambda(popupPositionProvider, focusable, onDismiss, content, $changed, 1);
	}

	public static final void PopupWithOffset(DirectionalAlignment directionalAlignment, long offset, boolean clippingEnabled, Callback2 onDismiss, ComposableContent content, Composer $composer, int $changed)
	{
		$composer.startRestartGroup(492533798, "C(Popup)P(!1,3:c#ui.unit.IntOffset,2,4)");
		int $dirty;
		if (($changed & 6) == 0)
			$dirty = (($composer.changed(directionalAlignment)) ? 4 : 2) | $changed;
		else
			$dirty = $changed;
		if (($changed & 0x18) == 0)
		{
			// Compare the offset with the remembered value and store it when it differs
			Object remembered = $composer.rememberedValue();
			int offsetChanged;
			// The long offset is checked against a remembered Long instead of through changed(). A
			// remembered 5 with an offset of 5 sets 8 (same); any other value, or none remembered,
			// sets 16.
			if (remembered instanceof Long && offset == ((Number)remembered).longValue())
				offsetChanged = 0;
			else
			{
				$composer.updateRememberedValue(offset);
				offsetChanged = 1;
			}
			$dirty |= (offsetChanged != 0 ? 16 : 8);
		}
		// 0x1e0 fills the bits for clippingEnabled and onDismiss, so those two never stop the body
		// from being skipped; only alignment, offset and content are checked.
		int $dirty2 = $dirty | 0x1e0;
		if (($changed & 0x600) == 0)
			$dirty2 |= (($composer.changed(content)) ? 1024 : 512);
		Callback2 onDismiss2;
		// Skipping needs bits 1, 3, 5, 7 and 9 set and bit 0 clear, meaning all five slots are
		// unchanged, content being the last.
		if (($dirty2 & 0x2ab ^ 0x2aa) == 0 && $composer.getSkipping())
		{
			$composer.skipToGroupEnd();
			onDismiss2 = onDismiss;
		}
		else
		{
			defaults:
			{
				// Bit 0 of $changed asks for defaults to be reused. Outside insertion the group is
				// skipped, unless the current scope reports its defaults invalid.
				if (($changed & 1) != 0)
				{
					int useDefaults;
					if (!$composer.inserting)
					{
						RecomposeScope currentScope = $composer.currentRecomposeScope();
						if (!KotlinChecks.areEqual(currentScope == null ? null : Boolean.valueOf(currentScope.defaultsInvalid), Boolean.TRUE))
							useDefaults = 0;
						else
							useDefaults = 1;
					}
					else
						useDefaults = 1;
					if (useDefaults == 0)
					{
						$composer.skipCurrentGroup();
						onDismiss2 = onDismiss;
						break defaults;
					}
				}
				// On the defaults path an empty group is opened and closed, and a scope in use is
				// flagged defaultsInScope.
				$composer.start(0, null, false, null);
				$composer.end(false);
				RecomposeScope currentScope = $composer.currentRecomposeScope();
				if (currentScope != null && currentScope.used)
					currentScope.defaultsInScope = true;
				// Default path: the passed onDismiss and clippingEnabled are kept.
				onDismiss2 = onDismiss;
			}
			// The provider is remembered and rebuilt only when the alignment or the boxed offset
			// changes, or when nothing is remembered yet (the EMPTY sentinel).
			IntOffsetBox offsetBox = new IntOffsetBox(offset);
			$composer.startReplaceableGroup(-1062591199, "C(remember)P(1,2)");
			boolean alignmentChanged = $composer.changed(directionalAlignment);
			boolean invalid = $composer.changed(offsetBox) | alignmentChanged;
			Object positionProvider = $composer.rememberedValue();
			if (positionProvider == ComposerSentinels.EMPTY || invalid)
			{
				positionProvider = new AlignmentOffsetPositionProvider(directionalAlignment, offset);
				$composer.updateRememberedValue(positionProvider);
			}
			$composer.end(false);
			// Shifting by 2 moves the bits of clippingEnabled, onDismiss and content into
			// PopupContent's slots 2 to 4, e.g. content's 0x600 becomes 0x180. 0x1f8 leaves the
			// provider's slot zero, so PopupContent checks that argument itself.
			PopupContent((AlignmentOffsetPositionProvider)positionProvider, clippingEnabled, onDismiss2, content, $composer, $dirty2 >> 2 & 0x1f8);
		}
		RecomposeScope $composerUpdateScope = $composer.endRestartGroup();
		// The restart lambda captures onDismiss2 and clippingEnabled.
		if ($composerUpdateScope != null)
			$composerUpdateScope.block = new OffsetPopupRestartLambda(directionalAlignment, offset, clippingEnabled, onDismiss2, content, $changed);
	}
}
