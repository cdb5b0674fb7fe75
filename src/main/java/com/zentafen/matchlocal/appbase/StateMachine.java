/*
 * Minimal finite-state machine. The machine registers states by name, each state holds its own
 * table of events to transitions, and an FSMContext holds one current state and forwards events to
 * it. On a known event, the old state's exit action runs, then the transition action, then the
 * context switches and the new state's enter action runs; unknown events are ignored. Several
 * contexts can share the same states while each one tracks its own position.
 */
package com.zentafen.matchlocal.appbase;

import android.text.TextUtils;

import com.zentafen.matchlocal.logging.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A simple finite-state machine: named states linked by event-driven transitions.
 */
public class StateMachine {
    /**
     * During the exit and transition actions, ctx still holds the old state, and during the enter
     * action it holds the new one.
     */
    public interface Action {
        void execute(FSMContext ctx, String event, Object args);
    }

    public static class Transition {
        public final State target;
        public final Action action;

        public Transition(State target, Action action) {
            this.target = target;
            this.action = action;
        }

        @Override
        public String toString() {
            return String.format("Transition: target= %s action=%s", target, action);
        }
    }

    public static class State {
        /**
         * Each event maps to one transition, so adding a second transition for the same event
         * replaces the first.
         */
        private final Map<String, Transition> transitions;
        private final String name;
        private final Action enterAction;
        private final Action exitAction;

        public State(String name) {
            this(name, null, null);
        }

        // May be null
        public State(String name, Action enter, Action exit) {
            // A null or empty name is rejected because the machine keys states by name.
            if (TextUtils.isEmpty(name)) {
                throw new RuntimeException("State name cannot be empty");
            }

            this.name = name;
            this.enterAction = enter;
            this.exitAction = exit;
            this.transitions = new HashMap<>();
        }

        public void addTransition(String event, Transition t) {
            transitions.put(event, t);
        }

        /**
         * For example, from A on "go" to B, this runs A's exit, then the transition action, then
         * sets ctx.state to B, then runs B's enter. A transition back to the same state also runs
         * both exit and enter.
         */
        private void handleEvent(FSMContext ctx, String event, Object args) {
            AppLogger.debug("FSM", ctx + " event=" + event + "<-->");
            if (!transitions.containsKey(event)) {
                return;
            }

            Transition t = transitions.get(event);

            AppLogger.debug("FSM", String.format("Event=%s transition=%s", event, t));

            if (exitAction != null) {
                exitAction.execute(ctx, event, args);
            }

            if (t.action != null) {
                t.action.execute(ctx, event, args);
            }

            // The state switches before the enter action, so any event sent from an exit or
            // transition action is still handled by the old state.
            ctx.state = t.target;

            if (t.target.enterAction != null) {
                t.target.enterAction.execute(ctx, event, args);
            }
        }

        public String getName() {
            return this.name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class FSMContext {
        private State state;

        /**
         * The context starts with no state, so sendEvent and toString throw NullPointerException
         * until setState gives it one.
         */
        public FSMContext() {
            this(null);
        }

        public FSMContext(State initialState) {
            state = initialState;
        }

        public final void sendEvent(String event, Object args) {
            state.handleEvent(this, event, args);
        }

        @Override
        public String toString() {
            return "FSMContext:" + state.toString();
        }
    }

    /**
     * ConcurrentHashMap throws on a null key, which is why getState checks for empty names before
     * looking up.
     */
    private Map<String, State> states;

    public StateMachine() {
        states = new ConcurrentHashMap<>();
    }

    public void setState(FSMContext ctx, State state) {
        ctx.state = state;
    }

    public void setStateByName(FSMContext ctx, String name) {
        // An unknown name resolves to null and leaves the context with no state.
        setState(ctx, states.get(name));
    }

    public void addState(State state) {
        if (state == null) {
            throw new IllegalArgumentException("AddState: state is null");
        }

        // Re-adding a name replaces the map entry, but transitions that already point at the
        // earlier State object keep pointing at it.
        states.put(state.getName(), state);
    }

    public void addState(String name) {
        addState(new State(name));
    }

    public State getState(String name) {
        return TextUtils.isEmpty(name) ? null : states.get(name);
    }

    public Transition addTransition(String event, State from, State to, Action a) {
        Transition t = new Transition(to, a);
        from.addTransition(event, t);

        return t;
    }

    /**
     * An unknown from name makes addTransition throw NullPointerException. An unknown to name is
     * stored as null and fails only when that event fires.
     */
    public Transition addTransition(String event, String from, String to, Action a) {
        return addTransition(event, getState(from), getState(to), a);
    }

    public Transition addTransition(String event, String from, String to) {
        return addTransition(event, from, to, null);
    }
}
