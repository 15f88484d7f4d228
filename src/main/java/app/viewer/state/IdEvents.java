/*
 * Signal and id-carrier classes: two field-less drag start and stop markers, five classes that
 * each hold one long id, and two more empty classes. Receivers tell the five id carriers apart by
 * class alone, since they share the same shape.
 */
package app.viewer.state;

public class IdEvents {

    public static class NoteDragStart {

    }

    public static class NoteDragStop {

    }

    public static class ItemIdA {

        public long id;

        public ItemIdA(long id) {
            this.id = id;
        }

    }

    public static class ItemIdB {

        public long id;

        public ItemIdB(long id) {
            this.id = id;
        }

    }

    public static class ItemIdC {

        public long id;

        public ItemIdC(long id) {
            this.id = id;
        }

    }

    public static class ItemIdD {

        public long id;

        public ItemIdD(long id) {
            this.id = id;
        }

    }

    public static class ItemIdE {

        public long id;

        public ItemIdE(long id) {
            this.id = id;
        }

    }

    public static class IdEmptyD {

    }

    public static class IdEmptyE {

    }

}
