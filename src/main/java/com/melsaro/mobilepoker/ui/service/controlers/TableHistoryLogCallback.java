package com.melsaro.mobilepoker.ui.service.controlers;

/**
 * The table's event log, shown in the history drawer of the table screen.
 */
public interface TableHistoryLogCallback extends Callback {
}
