/*
 * Describes one GraphQL mutation that sends a cart input through the customer field and reads back
 * the cart's outletID. The caller supplies the input to the constructor or to Builder. Variables
 * stores it and writes it under the name input, which the cart field's argument map points to.
 * When the reply arrives, Data.Mapper reads customer, Customer.Mapper reads cart and Cart.Mapper
 * reads its two strings, so objects are built from the inside out. Each class can also write
 * itself back through marshaller(), using the same field arrays by index.
 */
package com.amazonaws.myCoke;

import com.amazonaws.myCoke.type.CEP_AUCartinput;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CartMutation implements Mutation<CartMutation.Data, CartMutation.Data, CartMutation.Variables> {
    /**
     * The selection set must match the $responseFields arrays below field for field; a field added
     * here without an entry there is never read.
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
     * Matches the name after the mutation keyword in the definition.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "cart";
        }
    };

    private final CartMutation.Variables variables;

    /**
     * input may be null; Variables stores it and it is sent as a null variable.
     */
    public CartMutation(CEP_AUCartinput input) {
        this.variables = new CartMutation.Variables(input);
    }

    @Override
    public String operationId() {
        // Returns a fixed identifier string for this operation, the same on every call.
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
    public ResponseFieldMapper<CartMutation.Data> responseFieldMapper() {
        // Builds a new mapper on each call, with its own Customer and Cart mappers.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    public static CartMutation.Builder builder() {
        return new CartMutation.Builder();
    }

    /**
     * An optional way to set input before build(); leaving it unset builds the mutation with a
     * null input.
     */
    public static final class Builder {
        private CEP_AUCartinput input;

        Builder() {
        }

        public CartMutation.Builder input(CEP_AUCartinput input) {
            this.input = input;
            return this;
        }

        public CartMutation build() {
            return new CartMutation(input);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * customer is the single top-level field and is optional, so Data may hold null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("customer", "customer", null, true, Collections.emptyList())

        };

        final CartMutation.Customer customer;

        /**
         * Keeps the first toString() result for later calls; volatile so that other threads see it
         * once it is written.
         */
        private volatile String $toString;

        private volatile int $hashCode;

        /**
         * Written after $hashCode, so a thread that reads true also reads the stored hash.
         */
        private volatile boolean $hashCodeMemoized;

        public Data(CartMutation.Customer customer) {
            this.customer = customer;
        }
        public CartMutation.Customer customer() {
            return this.customer;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject($responseFields[0], customer != null ? customer.marshaller() : null);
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
            // Computed on the first call only: 1 times 1000003, XORed with the customer hash; with
            // no customer the result is 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (customer == null) ? 0 : customer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final CartMutation.Customer.Mapper customerFieldMapper = new CartMutation.Customer.Mapper();

            @Override
            public CartMutation.Data map(ResponseReader reader) {
                // The nested reader is passed to Customer.Mapper, which reads the object found
                // under the customer key.
                final CartMutation.Customer customer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CartMutation.Customer>() {
                    @Override
                    public CartMutation.Customer read(ResponseReader reader) {
                        return customerFieldMapper.map(reader);
                    }
                });
                return new CartMutation.Data(customer);
            }
        }
    }

    public static class Customer {
        /**
         * Fixed order: __typename (required) at index 0, then cart (optional) at index 1, with its
         * input argument bound to the variable named input. The mappers and marshallers read these
         * entries by index.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),ResponseField.forObject("cart", "cart", new UnmodifiableMapBuilder<String, Object>(1)            .put("input", new UnmodifiableMapBuilder<>(2)
            .put("kind", "Variable")
            .put("variableName", "input")
            .build())

    .build(), true, Collections.emptyList())          };

        final String __typename;

        final CartMutation.Cart cart;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Customer(String __typename, CartMutation.Cart cart) {
            // A null __typename in the reply makes checkNotNull throw with this message, so every
            // Customer built here carries a type name.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.cart = cart;
        }

        public String __typename() {
            return this.__typename;
        }

        public CartMutation.Cart cart() {
            return this.cart;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // A missing cart is written as null instead of calling a marshaller.
                    writer.writeObject($responseFields[1], cart != null ? cart.marshaller() : null);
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
            // Mixes two fields: h = (1000003 ^ typename hash) * 1000003, then XOR in the cart
            // hash, which is 0 when cart is null; int overflow wraps.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (cart == null) ? 0 : cart.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CartMutation.Customer> {
            final CartMutation.Cart.Mapper cartFieldMapper = new CartMutation.Cart.Mapper();

            @Override
            public CartMutation.Customer map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final CartMutation.Cart cart = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CartMutation.Cart>() {
                    @Override
                    public CartMutation.Cart read(ResponseReader reader) {
                        return cartFieldMapper.map(reader);
                    }
                });
                return new CartMutation.Customer(__typename, cart);
            }
        }
    }

    public static class Cart {
        /**
         * __typename is required and outletID is optional, so outletID() may return null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),ResponseField.forString("outletID", "outletID", null, true, Collections.emptyList())          };

        final String __typename;

        final String outletID;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Cart(String __typename, String outletID) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.outletID = outletID;
        }

        public String __typename() {
            return this.__typename;
        }

        public String outletID() {
            return this.outletID;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeString($responseFields[1], outletID);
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
                // outletID is compared null-safely: two carts with the same typename and both
                // outletIDs null are equal.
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

        public static final class Mapper implements ResponseFieldMapper<CartMutation.Cart> {
            @Override
            public CartMutation.Cart map(ResponseReader reader) {
                // Fields are read in array order, and the constructor then rejects a null
                // __typename.
                final String __typename = reader.readString($responseFields[0]);
                final String outletID = reader.readString($responseFields[1]);
                return new CartMutation.Cart(__typename, outletID);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        private final CEP_AUCartinput input;

        /**
         * One insertion-ordered entry, input, possibly null; transient, so Java serialization
         * skips it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(CEP_AUCartinput input) {
            this.input = input;
            this.valueMap.put("input", input);
        }

        public CEP_AUCartinput input() {
            return input;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Always writes the input entry, as null when no input was set.
                    writer.writeObject("input", input != null ? input.marshaller() : null);
                }
            };
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so the underlying map cannot be changed through it.
            return Collections.unmodifiableMap(valueMap);
        }
    }
}
