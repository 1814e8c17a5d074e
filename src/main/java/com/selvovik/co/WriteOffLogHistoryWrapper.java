package com.selvovik.co;

/**
 * One page of a write-off contract's trace logs, as get.write.off.contract.log.list.php (and the
 * old-write-off twin) answers it.
 */
public class WriteOffLogHistoryWrapper {
}
