package app.adapter

/**
 * A T.C. kimlik number: 11 digits, the first not 0; the 10th digit is (7 × the sum of the odd
 * places 1,3,5,7,9 − the sum of the even places 2,4,6,8) mod 10 and the 11th is the sum of the
 * first ten mod 10. Surrounding spaces are ignored.
 */
fun String.isValidTckn(): Boolean {
    val s = trim()
    if (s.length != 11 || !s.all { it in '0'..'9' } || s[0] == '0') return false
    val d = s.map { it - '0' }
    val odd = d[0] + d[2] + d[4] + d[6] + d[8]
    val even = d[1] + d[3] + d[5] + d[7]
    val tenth = ((odd * 7 - even) % 10 + 10) % 10
    if (tenth != d[9]) return false
    return d.take(10).sum() % 10 == d[10]
}
