package com.m360.mobile.util

/** A value of one of two types: First is the success side, Second the failure side by convention. */
sealed class Either<out A, out B> {
    data class First<out A>(val value: A) : Either<A, Nothing>()
    data class Second<out B>(val value: B) : Either<Nothing, B>()

    companion object {
        fun <A> first(value: A): Either<A, Nothing> = First(value)
        fun <B> second(value: B): Either<Nothing, B> = Second(value)
    }
}

@Suppress("FunctionName")
fun <A> Success(value: A): Either<A, Throwable> = Either.First(value)

@Suppress("FunctionName")
fun <A> Failure(error: Throwable): Either<A, Throwable> = Either.Second(error)
