/*
 * Holds five lookup arrays that turn a ConnectionState into a small case number for switches. Each
 * array has one slot per ConnectionState constant and is indexed by the constant's ordinal. The
 * first four arrays give ONGOING 1, ERROR 2 and DONE 3, and the fifth gives ONGOING 1, DONE 2 and
 * ERROR 3. A constant that is not assigned here reads as 0, the default int value.
 */
package dev.renlalin.wearliveboxremote.util;

import dev.renlalin.wearliveboxremote.ui.ConnectionState;

// Ordinal lookup tables for switches over ConnectionState
public final class StatusSwitchMaps {

	/**
	 * Only this array is allocated where it is declared; the static block allocates each of the
	 * other four before writing its entries.
	 */
	public static final int[] $SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState = new int[ConnectionState.values().length];
	public static final int[] $SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$;
	public static final int[] $SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$;
	public static final int[] $SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$;
	public static final int[] $SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$$;

	static {
		// Each state is read once into a local, and its ordinal is reused as the index into every
		// array.
		ConnectionState ongoing = ConnectionState.ONGOING;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState[ongoing.ordinal()] = 1;
		ConnectionState error = ConnectionState.ERROR;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState[error.ordinal()] = 2;
		ConnectionState done = ConnectionState.DONE;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState[done.ordinal()] = 3;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$ = new int[ConnectionState.values().length];
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$[ongoing.ordinal()] = 1;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$[error.ordinal()] = 2;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$[done.ordinal()] = 3;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$ = new int[ConnectionState.values().length];
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$[ongoing.ordinal()] = 1;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$[error.ordinal()] = 2;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$[done.ordinal()] = 3;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$ = new int[ConnectionState.values().length];
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$[ongoing.ordinal()] = 1;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$[error.ordinal()] = 2;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$[done.ordinal()] = 3;
		// Holds the same three states as above with DONE and ERROR swapped, so looking up DONE
		// here yields 2 rather than 3.
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$$ = new int[ConnectionState.values().length];
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$$[ongoing.ordinal()] = 1;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$$[done.ordinal()] = 2;
		$SwitchMap$dev$renlalin$wearliveboxremote$ui$ConnectionState$$$$[error.ordinal()] = 3;
	}
}
