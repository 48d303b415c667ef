package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_AUCartinput;
import com.apollographql.apollo.api.c_2;
import com.apollographql.apollo.api.d_2;
import com.apollographql.apollo.api.f_2;
import com.apollographql.apollo.api.h_2;
import com.apollographql.apollo.api.l_2;
import com.apollographql.apollo.api.m_2;
import com.apollographql.apollo.api.n_2;
import com.apollographql.apollo.api.o_2;
import com.apollographql.apollo.api.p_2;

import h6.g_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One cart request. It pairs the fixed query text with the mapper that reads the response into
 * Data, and it holds only the final variables set at construction.
 */
public final class CartMutation implements f_2<CartMutation.Data, CartMutation.Data, CartMutation.Variables> {
    /**
     * The field names and nesting must match the $responseFields arrays of Data, Customer and
     * Cart. $input must match the "input" name in Customer's argument map and in Variables.
     */
    public static final String OPERATION_DEFINITION = "mutation cart($input: CEP_AUCartinput) {\n" +
            "  customer {\n" +
            "    __typename\n" +
            "    cart(input: $input) {\n" +
            "      __typename\n" +
            "      outletID\n" +
            "    }\n" +
            "  }\n" +
            "}";

    public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

    /**
     * The returned name must stay equal to the operation name "cart" in OPERATION_DEFINITION.
     */
    private static final h_2 OPERATION_NAME = new h_2() {
        @Override
        public String name() {
            return "cart";
        }
    };

    private final CartMutation.Variables variables;

    /**
     * The input is not checked. A null input is stored and sent as an explicit null variable.
     */
    public CartMutation(CEP_AUCartinput input) {
        this.variables = new CartMutation.Variables(input);
    }

    @Override
    public String operationId() {
        return "e4bb9679e0eb5ecbf689eefbff9c7efcd01ec93c9fa4fb994cf93e3f2c7a3edd";
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public CartMutation.Data wrapData(CartMutation.Data data) {
        return data;
    }

    @Override
    public CartMutation.Variables variables() {
        return variables;
    }

    @Override
    public m_2<CartMutation.Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public h_2 name() {
        return OPERATION_NAME;
    }

    public static CartMutation.Builder builder() {
        return new CartMutation.Builder();
    }

    public static final class Builder {
        private CEP_AUCartinput input;

        Builder() {
        }

        public CartMutation.Builder input(CEP_AUCartinput input) {
            this.input = input;
            return this;
        }

        /**
         * If input() was never called, this creates the mutation with a null input.
         */
        public CartMutation build() {
            return new CartMutation(input);
        }
    }

    public static class Data implements com.apollographql.apollo.api.g_2.a_2 {
        /**
         * Index 0 is used by both marshaller and Mapper, so the array order and those indices must
         * change together.
         */
        static final l_2[] $responseFields = {
                l_2.i("customer", "customer", null, true, Collections.emptyList())

        };

        final CartMutation.Customer customer;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Data(CartMutation.Customer customer) {
            this.customer = customer;
        }
        public CartMutation.Customer customer() {
            return this.customer;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void marshal(p_2 writer) {
                    writer.g($responseFields[0], customer != null ? customer.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "customer=" + customer
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CartMutation.Data) {
                CartMutation.Data that = (CartMutation.Data) o;
                return ((this.customer == null) ? (that.customer == null) : this.customer.equals(that.customer));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked number: a null customer gives 1 * 1000003 ^ 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (customer == null) ? 0 : customer.hashCode();
                // The hash is written before the volatile flag, so a reader that sees the flag
                // also sees the finished hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final CartMutation.Customer.Mapper customerFieldMapper = new CartMutation.Customer.Mapper();

            @Override
            public CartMutation.Data map(o_2 reader) {
                final CartMutation.Customer customer = reader.b($responseFields[0], new o_2.c_2<CartMutation.Customer>() {
                    @Override
                    public CartMutation.Customer read(o_2 reader) {
                        return customerFieldMapper.map(reader);
                    }
                });
                return new CartMutation.Data(customer);
            }
        }
    }

    public static class Customer {
        /**
         * Only __typename is given false as the fourth argument. The cart argument "input" is
         * bound to the variable named "input".
         */
        static final l_2[] $responseFields = {
                l_2.j("__typename", "__typename", null, false, Collections.emptyList()),l_2.i("cart", "cart", new h6.f_2<>(1)            .b("input", new h6.f_2<>(2)
            .b("kind", "Variable")
            .b("variableName", "input")
            .a())

    .a(), true, Collections.emptyList())          };

        final String __typename;

        final CartMutation.Cart cart;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Customer(String __typename, CartMutation.Cart cart) {
            // equals and hashCode use __typename without a null check, so they depend on it being
            // set here.
            this.__typename = g_2.b(__typename, "__typename == null");
            this.cart = cart;
        }

        public String __typename() {
            return this.__typename;
        }

        public CartMutation.Cart cart() {
            return this.cart;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void marshal(p_2 writer) {
                    writer.e($responseFields[0], __typename);
                    writer.g($responseFields[1], cart != null ? cart.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Customer{"
                        + "__typename=" + __typename + ", "
                        + "cart=" + cart
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CartMutation.Customer) {
                CartMutation.Customer that = (CartMutation.Customer) o;
                return this.__typename.equals(that.__typename)
                        && ((this.cart == null) ? (that.cart == null) : this.cart.equals(that.cart));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // The int arithmetic wraps on overflow. Fields are mixed in a fixed order, so
                // reordering these lines changes every hash value.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (cart == null) ? 0 : cart.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<CartMutation.Customer> {
            final CartMutation.Cart.Mapper cartFieldMapper = new CartMutation.Cart.Mapper();

            @Override
            public CartMutation.Customer map(o_2 reader) {
                final String __typename = reader.g($responseFields[0]);
                final CartMutation.Cart cart = reader.b($responseFields[1], new o_2.c_2<CartMutation.Cart>() {
                    @Override
                    public CartMutation.Cart read(o_2 reader) {
                        return cartFieldMapper.map(reader);
                    }
                });
                return new CartMutation.Customer(__typename, cart);
            }
        }
    }

    public static class Cart {
        static final l_2[] $responseFields = {
                l_2.j("__typename", "__typename", null, false, Collections.emptyList()),l_2.j("outletID", "outletID", null, true, Collections.emptyList())          };

        final String __typename;

        final String outletID;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * outletID may be null; equals and hashCode treat two nulls as equal.
         */
        public Cart(String __typename, String outletID) {
            this.__typename = g_2.b(__typename, "__typename == null");
            this.outletID = outletID;
        }

        public String __typename() {
            return this.__typename;
        }

        public String outletID() {
            return this.outletID;
        }

        public n_2 marshaller() {
            return new n_2() {
                @Override
                public void marshal(p_2 writer) {
                    writer.e($responseFields[0], __typename);
                    writer.e($responseFields[1], outletID);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Cart{"
                        + "__typename=" + __typename + ", "
                        + "outletID=" + outletID
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CartMutation.Cart) {
                CartMutation.Cart that = (CartMutation.Cart) o;
                return this.__typename.equals(that.__typename)
                        && ((this.outletID == null) ? (that.outletID == null) : this.outletID.equals(that.outletID));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (outletID == null) ? 0 : outletID.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<CartMutation.Cart> {
            @Override
            public CartMutation.Cart map(o_2 reader) {
                final String __typename = reader.g($responseFields[0]);
                final String outletID = reader.g($responseFields[1]);
                return new CartMutation.Cart(__typename, outletID);
            }
        }
    }

    public static final class Variables extends com.apollographql.apollo.api.g_2.b_2 {
        private final CEP_AUCartinput input;

        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CEP_AUCartinput input) {
            this.input = input;
            // A null input is still stored under "input", so the key is always present.
            this.valueMap.put("input", input);
        }

        public CEP_AUCartinput input() {
            return input;
        }

        @Override
        public c_2 marshaller() {
            return new c_2() {
                @Override
                public void marshal(d_2 writer) {
                    // "input" is written even when null, as an explicit null value.
                    writer.c("input", input != null ? input.marshaller() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view. Any attempt to modify it throws
            // UnsupportedOperationException.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
