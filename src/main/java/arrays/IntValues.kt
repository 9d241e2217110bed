package arrays

/** The values of a list of years (or other whole numbers) as an int array. */
fun Collection<Int>.toIntValues(): IntArray = toIntArray()
