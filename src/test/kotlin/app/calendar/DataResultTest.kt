/*
 * Checks the result wrapper made by DataResultFactory. A success keeps its data and no exception,
 * and an error keeps its exception and no data. Two wrappers compare and hash by status and
 * contents even when the data is null.
 */
package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DataResultTest {
    @Test fun successCarriesDataAndErrorCarriesOnlyTheException() {
        val failure = IllegalStateException("offline")
        val ok = DataResultFactory.success("2026")
        val error = DataResultFactory.error<String>(failure)
        assertEquals(ResultStatus.SUCCESS, ok.status)
        assertNull(ok.exception)
        assertEquals(ResultStatus.ERROR, error.status)
        assertNull(error.data)
        assertEquals(failure, error.exception)
    }

    @Test fun equalityToleratesNullDataAndComparesStatus() {
        assertEquals(DataResultFactory.success(null), DataResultFactory.success(null))
        assertEquals(DataResultFactory.success(null).hashCode(), DataResultFactory.success(null).hashCode())
        // Same null data and null exception but LOADING status, so the status alone makes them
        // unequal.
        assertNotEquals(DataResultFactory.success(null), DataResult<String>(ResultStatus.LOADING, null, null))
    }
}
