/*
 * Five stateless marker options, each with a shared INSTANCE and no fields, so code tells them
 * apart by type or identity. Being nested in an interface, each class is implicitly public and
 * static, and its default constructor is public. Identity checks against INSTANCE therefore hold
 * only for callers that use INSTANCE rather than new.
 */
package ru.telvolin.analytics.sdk;

public interface StrategyOptions {

    final class FirstOption implements StrategyOptions {

        public static final FirstOption INSTANCE = new FirstOption();

    }

    final class SecondOption implements StrategyOptions {

        public static final StrategyOptions.SecondOption INSTANCE = new StrategyOptions.SecondOption();

    }

    final  class ThirdOption implements  StrategyOptions{

         public static final ThirdOption INSTANCE = new ThirdOption();

    }

    final  class FourthOption implements  StrategyOptions{

         public static final FourthOption INSTANCE = new FourthOption();

    }

    final  class FifthOption implements  StrategyOptions{

         public static final FifthOption INSTANCE = new FifthOption();

    }

}
